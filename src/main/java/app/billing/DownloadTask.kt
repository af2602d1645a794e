/*
 * A BaseTask typed to deliver a nullable SubsResponsePacket, adding no behaviour of its own.
 */
package app.billing

import cloud.model.SubsResponsePacket
import task.BaseTask

class DownloadTask : BaseTask<SubsResponsePacket?>()
