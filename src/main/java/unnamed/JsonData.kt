package unnamed

/**
 * Data the app reads as raw JSON (user info, forecast data): a Gson JsonElement.
 */
typealias JsonData = com.google.gson.JsonElement

/**
 * The config lists of /v1/app/config (contact entries, fishing defaults): a JSON array.
 */
typealias ConfigListData = com.google.gson.JsonArray
