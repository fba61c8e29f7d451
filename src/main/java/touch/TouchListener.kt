package touch

/** Marks a screen that hides the soft keyboard when a touch lands outside the focused EditText. */
interface TouchListener
