package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlinx.coroutines.flow.FlowCollector

// The program's short names for members of kotlin-stdlib, kotlin-reflect and kotlinx-coroutines.

typealias qe = ClassDescriptor

typealias qh0 = KotlinType

typealias zh1 = TypeParameterDescriptor

typealias x11 = Regex

typealias if1 = FlowCollector<Any?>

typealias p52 = List<*>

fun qe.h(): TypeConstructor = typeConstructor

fun qh0.K0(): TypeConstructor = constructor

fun TypeConstructor.a() = declarationDescriptor

fun TypeConstructor.b(): Collection<KotlinType> = supertypes

fun x11.d(input: CharSequence) = matches(input)

fun a71(sequence: Sequence<*>): Iterable<*> = sequence.asIterable()

object o70 {
  fun b(d: DeclarationDescriptor?) = DescriptorUtils.isClass(d)
}

object cp {
  fun g(d: DeclarationDescriptor) = DescriptorUtilsKt.getFqNameUnsafe(d)
}

object xa1 {
  @JvmField val e = StandardNames.FqNames.any
}

object ab {
  fun A(p: TypeParameterDescriptor): KotlinType = TypeUtilsKt.getRepresentativeUpperBound(p)
}

object aj0 {
  /** The class of a supertype, or null when its classifier is no class. */
  @JvmField
  val i: (Any?) -> ClassDescriptor? = {
    (it as KotlinType).constructor.declarationDescriptor as? ClassDescriptor
  }
}

object dg {
  fun <T> G1(iterable: Iterable<T>) = iterable.asSequence()
}

object d71 {
  fun <T, R : Any> w(sequence: Sequence<T>, f: (T) -> R?) = sequence.mapNotNull(f)
}

object b8 {
  /** joinToString; [mask] marks the arguments left at their defaults (limit and truncated). */
  fun <T> I(
    array: Array<out T>,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    transform: (T) -> CharSequence,
    @Suppress("UNUSED_PARAMETER") mask: Int,
  ) = array.joinToString(separator, prefix, postfix, transform = transform)
}

object i41 {
  @JvmField val i: (Class<*>) -> String = { ReflectClassUtilKt.getDesc(it) }
}

object d01 {
  fun b(c: Class<*>): String = ReflectClassUtilKt.getDesc(c)
}

object v51 {
  /** Decimal number text, as toDouble() parses it. */
  @JvmField val a = Regex("[+-]?(\\d+\\.?\\d*|\\.\\d+)(e[+-]?\\d+)?")
}

object q8 {
  fun f(a: String, b: String, c: String) = a + b + c
}

object xr {
  @OptIn(ExperimentalStdlibApi::class) fun e(bytes: ByteArray) = bytes.toHexString()
}
