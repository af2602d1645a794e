package api

/** The same response mapper under the name some callers use. */
typealias ApiResponseMapper = ResponseMapper
