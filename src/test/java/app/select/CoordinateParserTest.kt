/*
 * Checks that CoordinateParser trims and accepts a latitude,longitude pair inside ±90 and ±180
 * inclusive. Out-of-range, malformed, empty or null input must return null.
 */
package app.select

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CoordinateParserTest {
    @Test
    fun pointsWithinTheBoundsParseAndOthersDoNot() {
        assertEquals(Pair(41.66, -0.89), CoordinateParser.parseCoordinates(" 41.66, -0.89 "))
        assertEquals(Pair(-90.0, 180.0), CoordinateParser.parseCoordinates("-90,180"))
        listOf("91,0", "0,-180.5", "41.6", "1,2,3", "a,b", "", null).forEach { assertNull(it, CoordinateParser.parseCoordinates(it)) }
    }
}
