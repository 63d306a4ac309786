package app;

/** An application's own value class, outside com.soldarex, for the RMI-over-IIOP tests. */
public class Entry implements java.io.Serializable {
  /**
   * Both fields are final, so an Entry cannot change after construction.
   */
  public final String who;
  public final long amount;

  public Entry(String who, long amount) { this.who = who; this.amount = amount; }
}
