package app.load

import java.io.Serializable

/** What a page asks its view model to load. */
interface LoadConfig : Serializable
