package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

/** Handles the clickthroughs of a rendered creative; given to the MRAID controller. */
interface ClickthroughEventHandler
