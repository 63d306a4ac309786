// Stand-in for WebLogic's weblogic.rmi.extensions.RemoteObjectReference: what a stub calls through.
package weblogic.rmi.extensions;

import java.io.IOException;
import java.lang.reflect.Method;

public interface RemoteObjectReference {
  Request getRequest(Method method, int options) throws IOException;
}
