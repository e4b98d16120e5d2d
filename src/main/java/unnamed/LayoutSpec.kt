@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** The Column measure policy, ColumnMeasurePolicy(verticalArrangement, horizontalAlignment). */
class LayoutSpec(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal) :
    MeasurePolicy by ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)
