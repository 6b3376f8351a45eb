package co.ix.vzmve.shared.util

import android.util.Base64

import java.nio.ByteBuffer
import java.nio.ByteOrder

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.random.Random

private const val NUMBER_ITEM_LENGTH = 4

private const val RANDOM_STRING_MIN_LENGTH = 3

private const val RANDOM_STRING_MAX_LENGTH = 50

object CryptoUtils {

    fun createBase64HmacSha256(
        message: String,
        key: String
    ): String {
        val sha256HMAC = Mac.getInstance("HmacSHA256")
        val keyList = obfuscatedStringToList(key)
        // The first entry is turned back into bytes with toByteArray's UTF-8 default. If decoding
        // failed, keyList is null and SecretKeySpec throws on the null key.
        val secretKey = SecretKeySpec(keyList?.firstOrNull()?.toByteArray(), "HmacSHA256")
        sha256HMAC.init(secretKey)

        val bytes = message.toByteArray(Charsets.UTF_8)

        val base64 = sha256HMAC.doFinal(bytes)
        // NO_WRAP keeps the signature on a single line.
        return Base64.encodeToString(base64, Base64.NO_WRAP)
    }

    fun listToObfuscatedString(items: List<String>): String {
        val list = mutableListOf<String>()
        items.forEach {
            list.add(it)
            list.add(getRandomString())
        }

        val uniqueItems = list.toList()
        val byteBuffer = with(uniqueItems) {
            // A UTF-16LE char takes 2 bytes, so lengths are counted in bytes. For example, "ab"
            // plus the filler "xyz" needs 10 data bytes, 4 for the count and 8 for two lengths: 22
            // in all.
            val lenghtsSum = sumBy { it.length * 2 }
            val bufferSize =
                lenghtsSum + NUMBER_ITEM_LENGTH + NUMBER_ITEM_LENGTH * uniqueItems.size

            ByteBuffer
                .allocateDirect(bufferSize)
                .order(ByteOrder.LITTLE_ENDIAN)
        }

        with(byteBuffer) {
            putInt(uniqueItems.size)
            uniqueItems.forEach { putInt(it.length * 2) }
            uniqueItems.forEach {
                put(it.toByteArray(Charsets.UTF_16LE))
            }
        }
        return Base64.encodeToString(byteBuffer.array(), Base64.DEFAULT)
    }

    fun getRandomString(length: Int): String {
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')

        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    private fun obfuscatedStringToList(obfuscatedString: String): List<String>? {
        try {
            // Any exception, from bad Base64 or a slice past the end of the array, makes the
            // result null.
            val base64Decoded = Base64.decode(obfuscatedString, Base64.DEFAULT)

            val decodedList = mutableListOf<String>()
            var startSlice = NUMBER_ITEM_LENGTH
            // Both offsets are equal once the length loop ends. Each entry then moves endSlice
            // forward by its length before the slice is taken, so the slice covers exactly that
            // entry.
            var endSlice = NUMBER_ITEM_LENGTH * 2

            val numberItems = getNumberItemFromByteArray(base64Decoded, startSlice)
            val lengthItems = mutableListOf<Int>()

            startSlice += NUMBER_ITEM_LENGTH

            for (i in 0 until numberItems) {
                endSlice += NUMBER_ITEM_LENGTH

                lengthItems.add(getNumberItemFromByteArray(base64Decoded, startSlice))

                startSlice += NUMBER_ITEM_LENGTH
            }

            // Every second item is random padding
            lengthItems.forEachIndexed { index, lengthItem ->
                endSlice += lengthItem

                if (index % 2 == 0) {
                    decodedList.add(
                        String(
                            bytes = base64Decoded.copyOfRange(startSlice, endSlice),
                            charset = Charsets.UTF_16LE
                        )
                    )
                }

                startSlice += lengthItem
            }

            return decodedList

        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Reads 4 bytes at start as a little-endian Int, the same order putInt writes.
     */
    private fun getNumberItemFromByteArray(byteArray: ByteArray, start: Int): Int {
        return ByteBuffer.wrap(
            byteArray.copyOfRange(
                start,
                start + NUMBER_ITEM_LENGTH
            )
        )
            .order(ByteOrder.LITTLE_ENDIAN)
            .int
    }

    private fun getRandomString(): String {
        val randomLength =
            Random.nextInt(RANDOM_STRING_MIN_LENGTH, RANDOM_STRING_MAX_LENGTH)
        return getRandomString(randomLength)
    }
}
