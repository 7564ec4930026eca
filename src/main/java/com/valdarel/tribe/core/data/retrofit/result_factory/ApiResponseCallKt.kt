package com.valdarel.tribe.core.data.retrofit.result_factory

/**
 * Fixed body converted for server errors; it must stay decodable by the error converter in use.
 */
internal val mockError = """
{
  "time": "2023-05-22 13:31:08",
  "status": "SERVER_ERROR",
  "error_message": [
    "Bad Gateway"
  ]
}
""".trimIndent()
