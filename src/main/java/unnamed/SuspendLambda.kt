@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "ACCIDENTAL_OVERRIDE", "CONFLICTING_INHERITED_JVM_DECLARATIONS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Bases of the decompiled coroutine bodies, on the real kotlin.coroutines.jvm.internal.SuspendLambda,
// so kotlinx launch/withContext run them. Their create takes (completion, value), reversed.

/** Holds the stdlib's invokeSuspend(Result) so SuspendLambda can declare the raw-valued one. */
abstract class SuspendLambdaRoot(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    /**
     * Result is an inline class, so on the JVM this shares invokeSuspend(Any?)'s signature, and a
     * subclass's raw override replaces it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = throw AbstractMethodError()
}

/**
 * invokeSuspend(Any?) is the stdlib's invokeSuspend on the JVM and gets the raw result, as compiled
 * bodies do. A Kotlin subclass file needs @file:Suppress("ACCIDENTAL_OVERRIDE").
 */
abstract class SuspendLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambdaRoot(arity, completion) {
    /**
     * Must return a new instance bound to continuation. The stdlib's create(value, completion)
     * reaches it with the arguments swapped.
     */
    abstract fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?>

    /**
     * Receives the raw result; a failure arrives still wrapped, so the body must rethrow it first.
     */
    abstract fun invokeSuspend(result: Any?): Any?

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>
}

abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion)

abstract class ContinuationImpl(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion)

/** Body named run; create is only overridden where the block is started by kotlinx. */
abstract class SuspendBlock(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    /**
     * result is Result's raw value. A failure reaches run still wrapped, so run must rethrow it.
     */
    abstract fun run(result: Any?): Any?

    open fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation, Any?) has not been overridden")

    /**
     * Result's internal value field holds either the value or the wrapped failure.
     */
    final override fun invokeSuspend(result: Result<Any?>): Any? = run(result.value)

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>
}

/** Body named r, create named p, context read as e. */
abstract class RenamedSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    /**
     * Same contract as run: the raw result, failures included.
     */
    abstract fun r(value: Any?): Any?

    open fun p(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation, Any?) has not been overridden")

    /**
     * The context of this continuation, taken from its completion.
     */
    val e: CoroutineContext get() = context

    final override fun invokeSuspend(result: Result<Any?>): Any? = r(result.value)

    /**
     * Forwards with the arguments swapped. p must return a new instance bound to completion.
     */
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        p(completion as Continuation<Any?>, value) as Continuation<Unit>
}
