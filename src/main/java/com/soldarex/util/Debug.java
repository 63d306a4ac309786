/*
 * Gates diagnostic output through Messages.userlog by level, in one of two modes chosen by
 * complexSetting. In threshold mode, set by setLevel(int), messages at or below the level print.
 * In bitmap mode, set by setLevel(String), only the marked levels among 100 print.
 */
package com.soldarex.util;

public class Debug
{
    // The main debug switches
    public final static boolean debug = false;

    private static boolean complexSetting = false;

    private static boolean values[];

    private static final int MAX_VALUE = 100;
  
    private static int level;

    /**
     * On a false condition the message is logged and the process exits with status 1.
     */
    public static void assert_(boolean b, String s)
    {       
        if (b)
            return;

        println("ASSERT failed: " + s);
        System.exit(1);
    }

    public static void debug(int level, String s)
    {
        if (complexSetting)
        {
            if (!isSet(level))
                return;
        }
        else if (level > Debug.level)
            return;

        println("DEBUG: " + s);
    }

    public static void debug(int level, String s, Throwable t)
    {
        if (complexSetting)
        {
            if (!isSet(level))
                return;
        }
        else if (level > Debug.level)
            return;

        println("DEBUG: " + s);
        // The trace goes to the stream that Messages rebuilds in setUserlog, so it reaches the
        // same sink as the text.
        t.printStackTrace(Messages.userlogStream);
    }

    /**
     * True whenever a threshold of 1 or more, or bitmap mode, is active; otherwise it depends on
     * the system property reading "true" in any case, and any failure to read it yields false.
     */
    public static boolean debugLog(){
    	if ((level < 1) && !complexSetting){
    		try {
                String s = System.getProperty("com.soldarex.Tobj.DebugLog");
                if (s != null && s.equalsIgnoreCase("true"))
                {
                    return true;
                } else {
                	return false;
                }                    
            } catch (Throwable t) {
            	return false;
            }
    	} 
    	return true;
    }
    
    private static boolean isSet(int level)
    {
        // Levels outside 0..99 are never enabled; values is non-null here because complexSetting
        // becomes true only after a bitmap is built.
        if (level < 0 || level >= MAX_VALUE)
            return false;
        return values[level];
    }


    private static void println(String s)
    {
        Messages.userlog(s);
    }
    

    public static void setLevel(int l)
    {
        // Threshold mode is restored even when l is rejected, in which case the previous threshold
        // stays in force.
        complexSetting = false;
        if (l < 0 || l >= MAX_VALUE)
        {
            println("WARN: Invalid debug level " + l);
            return;
        }

        level = l;
    }
    

    /**
     * Input without a leading x or X is parsed as a plain level. Otherwise x is followed by
     * comma-separated numbers or inclusive ranges, so "x1,5-7" marks 1, 5, 6 and 7. Returns the
     * new bitmap, or null on any error after restoring the previous one. A lone "x" enables bitmap
     * mode with no levels marked.
     */
    public static boolean[] setLevel(String s)
    {
        if (s == null)
        {
            println("WARN: Null debugging range");
            return null;
        }

        int len = s.length();
        if (len == 0)
        {
            println("WARN: Empty debugging range");
            return null;
        }

        char[] c = new char[len];
        s.getChars( 0, len, c, 0 );
        if (c[0] != 'x' && c[0] != 'X')
        {
            try
            {
                // a simple debugging level
                setLevel( Integer.parseInt(s) );
                return null;
            }
            catch (NumberFormatException e)
            {
                println("WARN: Invalid debugging level " + s);
                return null;
            }
        }

        boolean[] oldValues = values;
        values = new boolean[MAX_VALUE];

        int rangeStart = -1;
        int state = 0;
        for (int i = 1; i < len;)
        {
            int value = 0;
            char delim = c[i];

            boolean gotValue = false;
            // Reading stops on the first non-digit and leaves delim on it. At the end of input
            // delim keeps the last digit, which is why the states test i == len before delim.
            while (Character.isDigit( delim = c[i]))
            {
                gotValue = true;
                value = value * 10 + delim - '0';
                if (++i == len)
                    break;
            }
            if (gotValue == false)
            {
                values = oldValues;
                println("WARN: Invalid debugging range syntax: no number found");
                return null;
            }

            if (value >= MAX_VALUE)
            {
                values = oldValues;
                println
                (
                    "WARN: Invalid debugging level value " + value + 
                    ". Maximum is " + MAX_VALUE
                );
                return null;
            }

            boolean done = false;
            switch (state)
            {
            // State 0 expects a single number or a range start; a '-' records rangeStart and moves
            // to state 1.
            case 0:
                if (i == len || delim == ',')
                {
                    values[value] = true;

                    if (delim == ',')
                        i++;
                    break;
                }

                if (delim == '-')
                {
                    rangeStart = value;
                    state = 1;
                    i++;
                    break;
                }

                values = oldValues;
                println
                (
                    "WARN: Invalid debugging range syntax: " + 
                    "unexpected character " + delim
                );
                return null;

            case 1:
                // A range whose start exceeds its end, such as "x7-5", marks nothing.
                for (int j = rangeStart; j <= value; j++)
                    values[j] = true;

                if (i == len)
                {
                    done = true;
                    break;
                }

                if (delim != ',')
                {
                    values = oldValues;
                    println
                    (
                        "WARN: Invalid debugging range syntax: " + 
                        "unexpected character " + delim +
                        " after interval"
                    );
                    return null;
                }

                i++;
                state = 0;
                break;
            }

            if (done)
                break;
        }

        complexSetting = true;
        return values;
    }
}
