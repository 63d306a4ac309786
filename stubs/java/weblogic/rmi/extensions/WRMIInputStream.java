// Stand-in for WebLogic's weblogic.rmi.extensions.WRMIInputStream: the result of a call.
package weblogic.rmi.extensions;

import java.io.IOException;

public interface WRMIInputStream {
  boolean readBoolean() throws IOException;
  byte readByte() throws IOException;
  char readChar() throws IOException;
  double readDouble() throws IOException;
  float readFloat() throws IOException;
  int readInt() throws IOException;
  long readLong() throws IOException;
  Object readObject() throws ClassNotFoundException, IOException;
  Object readObject(Class c) throws ClassNotFoundException, IOException;
  int readShort() throws IOException;
  String readString() throws IOException;
}
