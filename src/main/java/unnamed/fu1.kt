package unnamed

import kotlinx.coroutines.flow.SharingStarted

/** The WhileSubscribed sharing policy whose command lambda SharingCollector is. */
typealias fu1 = SharingStarted
