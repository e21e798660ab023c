/*
 * A point in view pixels with up to three child links for DecisionView's path tree.
 */
package com.lantatec.decision

/**
 * 每个决策节点只有3种选择 觉得一半一半
 */

class TreeNode(internal var posX: Float = 0f, internal var posY: Float = 0f) {
    internal var leftChild: TreeNode? = null
    internal var midChild: TreeNode? = null
    internal var rightChild: TreeNode? = null
}
