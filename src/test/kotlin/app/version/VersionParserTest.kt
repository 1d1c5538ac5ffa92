/*
 * Checks by example how VersionParser splits a version string: the text before and after the
 * hyphen, the letters that open a pre-release tag, and the tag's number, which is 0 for "final2"
 * and for null.
 */
package app.version

import org.junit.Assert.assertEquals
import org.junit.Test

class VersionParserTest {

    @Test
    fun readsVersionsWithAndWithoutPreReleaseTag() {
        assertEquals("1.2.0", VersionParser.getMajor("1.2.0-rc3"))
        assertEquals("3.0.4", VersionParser.getMajor("3.0.4"))
        assertEquals("rc3", VersionParser.getMinor("1.2.0-rc3"))
        assertEquals("beta", VersionParser.getPreRelease("beta4"))
        assertEquals("", VersionParser.getPreRelease("final"))
        assertEquals(12, VersionParser.getPreReleaseNumber("rc12"))
        assertEquals(0, VersionParser.getPreReleaseNumber("final2"))
        assertEquals(0, VersionParser.getPreReleaseNumber(null))
    }
}
