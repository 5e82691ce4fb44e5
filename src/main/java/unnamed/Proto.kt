/*
 * Marker types for proto data, plus two unchecked exceptions: one for absent required fields and
 * one for a read failure with its cause.
 */
package unnamed

/** A proto message. */
interface ProtoMessage

/** Parses proto messages of one type. */
interface ProtoParser

/** A repeated proto field. */
interface ProtoList : MutableList<Any?>

class MissingFieldsException : RuntimeException("Message was missing required fields.")

class ProtoReadException(message: String, cause: Throwable) : RuntimeException(message, cause)
