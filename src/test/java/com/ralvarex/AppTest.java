/*
 * Checks that App.main prints "Hello World!" by pointing System.out at an in-memory buffer for the
 * call and comparing the trimmed text.
 */
package com.ralvarex;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Job 20: App.main prints its greeting. */
public class AppTest {

    @Test
    public void mainPrintsTheGreeting() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            App.main(new String[0]);
        } finally {
            // Restored in finally so that a throwing main cannot leave later tests writing into
            // the buffer.
            System.setOut(out);
        }
        assertEquals("Hello World!", printed.toString().trim());
    }
}
