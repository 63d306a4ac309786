// Stand-in for WebLogic's weblogic.rmi.extensions.Request: one call, its arguments written in order.
package weblogic.rmi.extensions;

import java.io.IOException;

public interface Request {
  void writeBoolean(boolean value) throws IOException;
  void writeChar(char value) throws IOException;
  void writeInt(int value) throws IOException;
  void writeLong(long value) throws IOException;
  void writeString(String value) throws IOException;
  void writeObject(Object value) throws IOException;
  WRMIInputStream sendReceive() throws Throwable;
}
