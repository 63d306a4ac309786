// Stand-in for WebLogic's weblogic.rmi.extensions.Request: one call, its arguments written in order.
package weblogic.rmi.extensions;

import java.io.IOException;

import weblogic.rmi.RemoteException;

public interface Request {
  WRMIInputStream getResults() throws Throwable;
  boolean hasResults();
  void sendAsync() throws RemoteException;
  void sendOneWay() throws RemoteException;
  WRMIInputStream sendReceive() throws Throwable;
  void setTimeOut(int time_out);
  void writeBoolean(boolean value) throws IOException;
  void writeByte(byte value) throws IOException;
  void writeChar(char value) throws IOException;
  void writeDouble(double value) throws IOException;
  void writeFloat(float value) throws IOException;
  void writeInt(int value) throws IOException;
  void writeLong(long value) throws IOException;
  void writeObject(Object value) throws IOException;
  void writeObject(Object value, Class paramType) throws IOException;
  void writeShort(short value) throws IOException;
  void writeString(String value) throws IOException;
}
