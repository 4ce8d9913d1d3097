package app.course.layout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import util.layout.LayoutManagerHelper

// Type 1 is used with a grid layout manager, type 2 with a linear one, any other type with a staggered grid
class CourseLayoutManagerHelper : LayoutManagerHelper {
    /**
     * host and type stay in this class; the base class receives only the layout manager.
     */
    private val type: Int
    private val host: BaseActivity

    constructor(host: BaseActivity, layoutManager: GridLayoutManager, type: Int) : super(layoutManager) {
        this.type = type
        this.host = host
    }

    constructor(host: BaseActivity, layoutManager: LinearLayoutManager, type: Int) : super(layoutManager) {
        this.type = type
        this.host = host
    }

    constructor(host: BaseActivity, layoutManager: StaggeredGridLayoutManager, type: Int) : super(layoutManager) {
        this.type = type
        this.host = host
    }
}
