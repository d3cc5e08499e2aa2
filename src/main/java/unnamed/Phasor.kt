/*
 * An immutable complex number: each operation returns a new Phasor and leaves both operands
 * unchanged.
 */
package unnamed

/** A complex tide constituent: real + i·imag. */
class Phasor @JvmOverloads constructor(@JvmField val real: Double = 0.0, @JvmField val imag: Double = 0.0) {

    fun scale(d: Double) = Phasor(real * d, imag * d)

    fun add(other: Phasor) = Phasor(real + other.real, imag + other.imag)

    fun subtract(other: Phasor) = Phasor(real - other.real, imag - other.imag)
}
