package com.soldarex.rmi.iiop;

/* IDL exception RMIException { Data data; }: a Java throwable, serialized. */
public final class RMIException extends org.omg.CORBA.UserException
  implements org.omg.CORBA.portable.IDLEntity {
  /**
   * Serialized throwable bytes, marshalled by DataHelper after the repository id.
   */
  public byte[] data;

  public RMIException(byte[] data) {
    super(RMIExceptionHelper.id());
    this.data = data;
  }
}
