/*
 * Provides shorthands for ConstraintLayout.LayoutParams: constants and getters that mirror the
 * layout's special values, and extension functions that set two or all four same-side constraints
 * to the parent or to a sibling id. Each function only assigns fields and leaves other constraints
 * and margins as they were, so calls can be combined.
 */
package app.view

import androidx.constraintlayout.widget.ConstraintLayout

const val MATCH_CONSTRAINT = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
const val UNSET = ConstraintLayout.LayoutParams.UNSET
/**
 * Unlike its neighbours, this value is a literal rather than one taken from LayoutParams.
 */
const val NO_ID = -2
const val PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID


/**
 * These are getter forms of the constants; being inline, each use reads the constant directly.
 */
inline val matchConstraint: Int
    get() = MATCH_CONSTRAINT

inline val parentId: Int
    get() = PARENT_ID

inline val unset: Int
    get() = UNSET

inline val noId: Int
    get() = NO_ID


///////////////  类型1. 父容器到孩子 start /////////////// 

//左上
fun ConstraintLayout.LayoutParams.constrainTopLeftToParent() {
    // Left and right are used rather than start and end, so the sides do not swap in right-to-left
    // layouts.
    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
}

//左下
fun ConstraintLayout.LayoutParams.constrainLeftBottomToParent() {
    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
}

//右下
fun ConstraintLayout.LayoutParams.constrainRightBottomToParent() {
    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
}

//右上
fun ConstraintLayout.LayoutParams.constrainRightTopToParent() {
    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
}

//贴四个边
fun ConstraintLayout.LayoutParams.constrainToParent() {
    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
}

//水平
fun ConstraintLayout.LayoutParams.constrainHorizontallyToParent() {
    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
}

//上下
fun ConstraintLayout.LayoutParams.constrainTopBottomToParent() {
    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
}

        ///////////////  父容器到孩子 end /////////////// 



        ///////////////  类型2. 孩子到孩子 start /////////////// 

//孩子到孩子, 水平
fun ConstraintLayout.LayoutParams.constrainHorizontally(id: Int) {
    // Both edges are tied to the sibling's matching edges, so with a fixed width the view is
    // centred on the sibling, and with MATCH_CONSTRAINT it takes the sibling's width.
    leftToLeft = id
    rightToRight = id
}

//垂直
fun ConstraintLayout.LayoutParams.constrainVertically(id: Int) {
    topToTop = id
    bottomToBottom = id
}

//右上
fun ConstraintLayout.LayoutParams.constrainTopRight(id: Int) {
    topToTop = id
    rightToRight = id
}


//右下
fun ConstraintLayout.LayoutParams.constrainBottomRight(id: Int) {
    bottomToBottom = id
    rightToRight = id
}

//四边
fun ConstraintLayout.LayoutParams.constrainAll(id: Int) {
    // Overlays the view on the sibling, whose id must belong to another child of the same
    // ConstraintLayout.
    leftToLeft = id
    rightToRight = id
    topToTop = id
    bottomToBottom = id
}


//左上
fun ConstraintLayout.LayoutParams.constrainTopLeft(id: Int) {
    topToTop = id
    leftToLeft = id
}

//左下
fun ConstraintLayout.LayoutParams.constrainBottomLeft(id: Int) {
    bottomToBottom = id
    leftToLeft = id
}
///////////////  类型2. 孩子到孩子 end ///////////////
