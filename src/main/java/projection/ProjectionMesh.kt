package projection

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u3a12_2

/** A mesh that a spherical video is projected on, made of [parts]. */
class ProjectionMesh(@JvmField val parts: Array<u3a12_2?>)
