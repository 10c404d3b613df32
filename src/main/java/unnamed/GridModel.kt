package unnamed

import life.com.by.tvplus.screens.grid.GridViewModel

/** One page of the contents grid: its title and its cards. */
class GridModel(val title: String, val items: List<GridViewModel.Content>?)

// Other names the code uses for one card of the grid / of the search results.
typealias GridItem = GridViewModel.Content
typealias GridContent = GridViewModel.Content
typealias SearchResultItem = GridViewModel.Content
