package files

/** One entry (file or folder) of a net-disk folder listing. */
typealias DirEntry = cloud.model.FileInfo
