package unnamed

// Suspending request for the compilations of a section, run later by the caller.
fun ServerRepository.loadCompilationsBySection(sectionId: String): suspend () -> Any? = {
    api.getCompilationsBySection(sectionId)
}
