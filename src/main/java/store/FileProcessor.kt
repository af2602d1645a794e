package store

/** Works on a file that a file walk hands it. */
interface FileProcessor
