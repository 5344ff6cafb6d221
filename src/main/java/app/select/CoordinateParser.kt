package app.select

/** Reads "lat,lng" in decimal degrees; null unless both parts are numbers within ±90 and ±180. */
object CoordinateParser {
    @JvmStatic
    fun parseCoordinates(text: String?): Pair<Double, Double>? {
        val parts = text?.split(",") ?: return null
        // There must be exactly one comma: "52.5, 13.4" parses, while "52.5" and "1,2,3" give
        // null.
        if (parts.size != 2) return null
        val lat = parts[0].trim().toDoubleOrNull() ?: return null
        val lng = parts[1].trim().toDoubleOrNull() ?: return null
        // Both bounds are inclusive, so 90 and -180 pass.
        return if (lat in -90.0..90.0 && lng in -180.0..180.0) Pair(lat, lng) else null
    }
}
