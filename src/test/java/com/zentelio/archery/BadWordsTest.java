package com.zentelio.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BadWordsTest {
    @Test
    public void fixStringCollapsesWhitespaceAndDropsItsLead() {
        assertEquals("Robin Hood ", BadWords.fixString("  Robin   Hood "));
        assertEquals("a\tb\nc", BadWords.fixString("\na\t \tb\n\nc"));
        assertNull(BadWords.fixString(null));
    }

    @Test
    public void fixStringStarsListedWordsInAnyCaseBesidePunctuation() {
        assertEquals("***", BadWords.fixString("IDIOT"));
        assertEquals("you ***!", BadWords.fixString("you Idiot!"));
        assertEquals("(***),***", BadWords.fixString("(crap),jerk"));
        assertEquals("classic 42 ***1", BadWords.fixString("classic 42 ass1"));
    }

    @Test
    public void getChangedStringWrapsAtTheLengthOnAtMostThreeLines() {
        assertEquals("Hi", BadWords.getChangedString("Hi", 36));
        assertEquals("abc\nde", BadWords.getChangedString("abcde", 3));
        assertEquals("a\nb", BadWords.getChangedString("\na\n\n\nb", 3));
        assertEquals("abc\ndef\nghi\n...", BadWords.getChangedString("abcdefghij", 3));
        assertEquals("a\nb\nc\n...", BadWords.getChangedString("a\nb\nc\nd", 3));
        assertEquals("abc\ndef\nghi", BadWords.getChangedString("abcdefghi", 3));
    }
}
