package app.span

/** A RoundedSpan that keeps the range [start, end) it stands over. */
class RangeSpan(val start: Int, val end: Int, color: Int, padding: Int) : RoundedSpan(color, padding, padding)
