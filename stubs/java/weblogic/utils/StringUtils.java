// Stand-in for WebLogic's weblogic.utils.StringUtils.
package weblogic.utils;

import java.util.StringTokenizer;

public class StringUtils {
  // every token of s between any of the delimiter characters
  public static String[] splitCompletely(String s, String delims) {
    StringTokenizer st = new StringTokenizer(s, delims);
    String[] result = new String[st.countTokens()];
    for (int i = 0; i < result.length; i++) result[i] = st.nextToken();
    return result;
  }
}
