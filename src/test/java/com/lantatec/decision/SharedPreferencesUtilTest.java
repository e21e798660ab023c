/*
 * Checks that the preferences helper reads back the boolean, long, float, int and String values it
 * saved, refuses other types, and gives the caller's default for an absent key or for a key that
 * holds another type.
 */
package com.lantatec.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {
    private final SharedPreferencesUtil preferences =
            new SharedPreferencesUtil(RuntimeEnvironment.getApplication());

    @Test
    public void eachSupportedTypeIsSavedAndReadBackAndOthersAreRefused() {
        Object[] values = {true, 5L, 1.5f, 7, "text"};
        // Each default has the same type as the value at its index.
        Object[] defaults = {false, 0L, 0f, 0, ""};
        for (int i = 0; i < values.length; i++) {
            preferences.putValue("key" + i, values[i]);
            assertEquals(values[i], preferences.getValue("key" + i, defaults[i]));
        }
        // 1.5 without a suffix is a Double, which is not among the five supported types, so
        // putValue returns false.
        assertFalse(preferences.putValue("double", 1.5));
    }

    @Test
    public void absentKeyOrAnotherTypeGivesTheDefault() {
        assertEquals("none", preferences.getValue("absent", "none"));
        preferences.putValue("count", 3);
        assertEquals("none", preferences.getValue("count", "none"));
    }
}
