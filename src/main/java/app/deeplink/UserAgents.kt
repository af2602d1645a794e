package app.deeplink

import download.USER_AGENTS

/** The downloaders' browser user agents (at least 11). */
val userAgents: List<String> get() = USER_AGENTS
