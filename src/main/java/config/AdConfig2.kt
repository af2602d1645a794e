package config

/**
 * A piece of work and the runner it goes to: HideProgressTask kind 14 posts [work] (through
 * app.ads.admob.AdmobTask) to [executor], a task.TaskRunner.
 */
class AdConfig2(@JvmField val executor: Any, @JvmField val work: Runnable)
