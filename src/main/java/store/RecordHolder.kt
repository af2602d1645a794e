package store

/** What a module holds for its provider to hand out (MultiEventListener.get): any object, never null. */
typealias RecordHolder = Any
