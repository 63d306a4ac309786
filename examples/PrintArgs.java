/** Sample startup class (see server.properties): prints its arguments. */
public class PrintArgs {
    public static void main(String[] args) {
        // Arguments are joined with " | ". With none, this prints a count of 0.
        System.out.println("PrintArgs: " + args.length + " argument(s): " + String.join(" | ", args));
    }
}
