// Stand-in for WebLogic's weblogic.rmi.extensions.WRMIInputStream: the result of a call.
package weblogic.rmi.extensions;

import java.io.IOException;

public interface WRMIInputStream {
  int readInt() throws IOException;
  String readString() throws IOException;
}
