/*
 * Draws a lattice of paths and, on touch, moves a dot down it with random turns until the bottom
 * column gives the outcome. After layout, growTree builds a TreeNode tree scaled to the view
 * width, drawTree paints it once into a bitmap with three labels, and onDraw shows that bitmap
 * plus the dot. animateTo chains itself from each animation's end, alternating a short vertical
 * step with a diagonal one. The shared active flag gates all listeners, so stop() or reaching a
 * leaf ends the chain, and a leaf sends -1, 0 or 1 to callBack.
 */
package com.lantatec.decision

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.os.Vibrator
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import java.util.Random
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.tan

class DecisionView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    constructor(context: Context?) : this(context, null)

    private var stepSize = 0f
    private var cachedBitmap: Bitmap? = null
    private var active = false

    val mVibrator: Vibrator by lazy {
        context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    private val root = TreeNode()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cursor = PointF()
    private val maxDepth = 13
    /**
     * Counts the finished animation steps in the current run and is reset on each touch.
     */
    private var level = 0
    private var animator: ValueAnimator? = null
    /**
     * Set by growTree: the x of the outer left and right columns and the y of the leaves. They
     * place the labels and classify the final column.
     */
    var leftMin = 0f
    var rightMax = 0f
    var maxY = 0f
    private val random = Random()

    interface DecisionListener {
        fun onDecision(decision: Int)
    }


    var callBack: DecisionListener? = null

    /**
     * Separate branches hold separate nodes at the same points, so this set of drawn coordinates
     * keeps shared segments from being stroked again.
     */
    private var drawnSegments = HashSet<String>()

    init {
        post {
            //粗细45
            stepSize = (width / 1080f) * 45f

            linePaint.color = Color.BLACK
            linePaint.strokeCap = Paint.Cap.ROUND
            linePaint.isDither = true
            linePaint.strokeJoin = Paint.Join.ROUND
            linePaint.strokeWidth = (width / 1080f) * 35f
            linePaint.style = Paint.Style.STROKE

            root.posX = width / 2f
            root.posY = (width / 1080f) * 50f

            dotPaint.color = Color.WHITE
            dotPaint.strokeCap = Paint.Cap.ROUND
            dotPaint.isDither = true
            dotPaint.strokeJoin = Paint.Join.ROUND
            dotPaint.strokeWidth = (width / 1080f) * 30f
            dotPaint.style = Paint.Style.STROKE
            // Must run before the labels below, because it sets leftMin, rightMax and maxY.
            growTree(root, 0, 0)
            // The tree is painted here only once and onDraw reuses the bitmap. RGB_565 has no
            // alpha, so the white fill gives the background.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            cachedBitmap = bitmap
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            drawTree(root, canvas)
            drawnSegments.clear()
            // linePaint is switched to thin filled text for the labels, centred under the left
            // column, the centre and the right column, 60 units below maxY.
            linePaint.strokeWidth = (width / 1080f) * 3f
            linePaint.textSize = (width / 1080f) * 40f
            linePaint.style = Paint.Style.FILL
            canvas.drawText("×", leftMin - linePaint.measureText("×") / 2,
                    maxY + (width / 1080f) * 60f, linePaint)
            canvas.drawText("重新来过", width / 2f - linePaint.measureText("重新来过") / 2,
                    maxY + (width / 1080f) * 60f, linePaint)
            canvas.drawText("√", rightMax - linePaint.measureText("√") / 2,
                    maxY + (width / 1080f) * 60f, linePaint)
            callBack
            invalidate()
        }
    }

    /**
     * Loops down right turns and recurses into left turns. side is the column offset from the
     * centre, kept in -2..2, and depth counts diagonal moves. Each node gets a mid child one
     * stepSize lower, and that mid child gets diagonal children one more stepSize down.
     */
    private fun growTree(node: TreeNode, depth: Int, side: Int) {
        var currentNode = node
        var currentSide = side
        var currentDepth = depth
        while (true) {
            currentNode.midChild = TreeNode(currentNode.posX, currentNode.posY + stepSize)
            // Beyond maxDepth the mid child is a leaf, so every path makes 14 diagonal moves.
            if (currentDepth > maxDepth) {
                maxY = currentNode.midChild!!.posY
                break
            }

            // At side -2 no left child is made and the column's x goes to leftMin. The right case
            // mirrors this with 2 and rightMax.
            if (currentSide > -2) {
                // The horizontal offset is stepSize / tan(10°), about 5.67 stepSize per stepSize
                // of drop. With stepSize 45 a child lies about 255 px to the side.
                currentNode.midChild!!.leftChild = TreeNode(
                    currentNode.posX - stepSize / tan(PI / 18).toFloat(),
                    currentNode.posY + stepSize + stepSize
                )
                growTree(currentNode.midChild!!.leftChild!!, currentDepth + 1, currentSide - 1)
            } else {
                leftMin = currentNode.midChild!!.posX
            }

            if (currentSide < 2) {
                currentNode.midChild!!.rightChild = TreeNode(
                    currentNode.posX + stepSize / tan(PI / 18).toFloat(),
                    currentNode.posY + stepSize + stepSize
                )
                currentNode = currentNode.midChild!!.rightChild!!
                currentDepth += 1
                currentSide = currentSide + 1
            } else {
                rightMax = currentNode.midChild!!.posX
                break
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cachedBitmap?.let { canvas.drawBitmap(it, Matrix(), Paint()) }
        canvas.drawPoint(cursor.x, cursor.y, dotPaint)
    }

    /**
     * Follows the same walk as growTree, drawing each vertical and diagonal segment.
     */
    private fun drawTree(node: TreeNode, canvas: Canvas) {
        var currentNode: TreeNode = node
        while (currentNode.midChild != null) {
            val mid = currentNode.midChild!!
            drawSegment(currentNode.posX, currentNode.posY, mid.posX, mid.posY, canvas)
            if (mid.leftChild != null) {
                val left = mid.leftChild!!
                drawSegment(mid.posX, mid.posY, left.posX, left.posY, canvas)
                drawTree(left, canvas)
            }
            if (mid.rightChild != null) {
                val right = mid.rightChild!!
                drawSegment(mid.posX, mid.posY, right.posX, right.posY, canvas)
                currentNode = right
            } else {
                break
            }
        }
    }

    private fun drawSegment(
        startX: Float, startY: Float,
        endX: Float, endY: Float, canvas: Canvas
    ) {
        if (drawnSegments.add("$startX,$startY,$endX,$endY")) {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            canvas.drawPath(path, linePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a down event while idle starts a run. The dot restarts at the root with a vertical
        // step.
        if (event.action == MotionEvent.ACTION_DOWN && !active) {
            active = true
            cursor.x = root.posX
            cursor.y = root.posY
            level = 0
            animateTo(root, 0)
        }
        return super.onTouchEvent(event)
    }

    /**
     * dir 0 moves down to c's mid child in 60 ms, while -1 or 1 slides to c's left or right child
     * in 400 ms. The !! throws if that child is missing.
     */
    private fun animateTo(c: TreeNode, dir: Int) {
        when (dir) {
            -1 -> {
                animator = ValueAnimator.ofFloat(
                    c.posY,
                    c.leftChild!!.posY
                )
                animator?.duration = 400
            }
            0 -> {
                animator = ValueAnimator.ofFloat(
                    c.posY,
                    c.midChild!!.posY
                )
                animator?.duration = 60
            }
            1 -> {
                animator = ValueAnimator.ofFloat(
                    c.posY,
                    c.rightChild!!.posY
                )
                animator?.duration = 400
            }
        }
        animator?.addUpdateListener {
            if (active) {
                cursor.y = it.animatedValue as Float
                when (dir) {
                    -1 -> {
                        // c is a mid node here, so x follows growTree's 10° slope and lands on the
                        // child's x when y does.
                        cursor.x =
                            c.posX - (cursor.y - c.posY) / tan(PI / 18).toFloat()
                    }
                    0 -> {
                        cursor.x = c.posX
                    }
                    1 -> {
                        cursor.x =
                            c.posX + (cursor.y - c.posY) / tan(PI / 18).toFloat()
                    }
                }
                invalidate()
            }
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                if (active) {
                    // Steps alternate vertical then diagonal, so after the k-th vertical step
                    // level is 2k-1.
                    level++
                    if (dir == 0) {
                        if (c.midChild!!.leftChild != null && c.midChild!!.rightChild != null) {
                            mVibrator.vibrate(longArrayOf(0, 10), -1)
                            // Level 27 means the 14th vertical step has ended below a depth-13
                            // node, which is the last branching point. side has the parity of
                            // depth, so the dot is in column -1 or 1. Turning outward reaches an
                            // edge label, and turning inward reaches the centre. r<2 has a chance
                            // of 2/3 and sends the dot outward, e.g. column -1 lies left of
                            // width/2 and goes to × two times in three.
                            if (level == 27) {
                                val r = random.nextInt(3)
                                Log.d("dv", "curLevel:$level,r:$r")
                                if (c.midChild!!.posX < width / 2
                                ) {
                                    if (r < 2) {
                                        animateTo(c.midChild!!, -1)
                                    } else {
                                        animateTo(c.midChild!!, 1)
                                    }
                                } else {
                                    if (r < 2) {
                                        animateTo(c.midChild!!, 1)
                                    } else {
                                        animateTo(c.midChild!!, -1)
                                    }
                                }
                            } else {
                                if (random.nextInt(2) == 0) {
                                    animateTo(c.midChild!!, -1)
                                } else {
                                    animateTo(c.midChild!!, 1)
                                }
                            }
                        } else if (c.midChild!!.leftChild != null) {
                            // At an edge column only one diagonal child exists, so the dot is
                            // forced inward.
                            animateTo(c.midChild!!, -1)
                        } else if (c.midChild!!.rightChild != null) {
                            animateTo(c.midChild!!, 1)
                        } else {
                            // A mid with no children is a leaf. Its x equals c.posX and is matched
                            // against the edge columns: -1 for ×, 1 for √, 0 otherwise. Paths sum
                            // their x steps in different orders, so x is matched within stepSize.
                            mVibrator.vibrate(longArrayOf(0, 10), -1)
                            if (abs(c.posX - leftMin) < stepSize) {
                                callBack?.onDecision(-1)
                            } else if (abs(c.posX - rightMax) < stepSize) {
                                callBack?.onDecision(1)
                            } else {
                                callBack?.onDecision(0)
                            }
                            active = false
                        }
                    } else if (dir == -1) {
                        animateTo(c.leftChild!!, 0)
                    } else if (dir == 1) {
                        animateTo(c.rightChild!!, 0)
                    }
                }
            }

            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationCancel(animation: Animator?) {
            }

        })
        animator?.start()
    }

    /**
     * active is cleared before cancel, which also fires onAnimationEnd, so that listener starts no
     * further step.
     */
    fun stop() {
        active = false
        animator?.cancel()
    }
}
