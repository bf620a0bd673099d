/*
 * Maps the tail of a key, from its last separator onward, to a value, using a table whose strings
 * are stored hex-encoded and XOR-chained. The table is a static field, so its decrypt calls all
 * run once when the class loads, before any lookup. lookupValue decrypts its default value and the
 * separator on every call, lowercases the key's suffix and scans each row for it. decrypt is the
 * shared decoder for the table initializer and the lookup, and it returns an empty string on any
 * failure.
 */
package app.ui;

public final class StringTable {
	// Hex-decodes the input, then undoes an XOR chain: the first byte is keyed with 40,
	// each following byte with 94 and the previous decoded byte.
	public static String decrypt(String input) {
		try {
			// Two hex characters make one byte, so an odd-length input silently drops its last
			// character. An empty input gives a zero-length array, so writing to its first byte
			// below throws; the catch then returns an empty string. A null input fails the same
			// way.
			byte[] dat = new byte[input.length() / 2];
			char[] cha = input.toCharArray();
			String s = "0123456789abcdef";
			for (int i = 0; i < dat.length; i++) {
				// Each digit's position in the lowercase digit string is its value, so "a3" gives
				// 10 << 4 | 3 = 163, stored as byte -93. A character outside that string,
				// uppercase hex included, yields -1 and corrupts the byte.
				dat[i] = (byte) ((s.indexOf(cha[2 * i]) << 4) | s.indexOf(cha[2 * i + 1]));
			}
			dat[0] ^= 40;
			for (int i = 1; i < dat.length; i++) {
				// The loop must run left to right, because dat[i - 1] has already been decoded in
				// the previous pass. For example, stored bytes 48 and 100 decode as 48 ^ 40 = 24,
				// then 100 ^ 94 ^ 24 = 34.
				dat[i] ^= 94 ^ dat[i - 1];
			}
			// The charset name is given as a string, so this can throw a checked exception, which
			// the catch below also absorbs.
			return new String(dat, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	// Looks up the part of the key from its last separator on; the last matching entry wins.
	public static String lookupValue(String key) {
		// This default is returned when the key has no separator or when no row matches.
		String value = decrypt("025b5b");
		int index = key.lastIndexOf(decrypt("06"));
		if (index < 0) return value;
		// The suffix keeps the separator itself and is lowercased with the default locale. Every
		// table key except the last starts with the same stored byte as the separator, and decrypt
		// treats every first byte alike, so those keys decode to strings that begin with that
		// separator too.
		key = key.substring(index, key.length()).toLowerCase();
		if (key == null || "".equals(key)) {return value;}
		for (int i = 0; i < stringTable.length; i++) {
			if (key.equals(stringTable[i][0])) {
				value = stringTable[i][1];
			}
		}
		return value;
	}

	/**
	 * Each row is {suffix, value}, and several rows hold identical encoded values, so different
	 * suffixes share a result. The final row's value is the same encoded text as the lookup's
	 * default.
	 */
	public static final String[][] stringTable = new String[][] {
		{ decrypt("06430a49"), decrypt("5e41535f541e420a495e") },
		{ decrypt("06114f45"), decrypt("494f5e425b545c4b43585f1f074654141151544843585314004f5c5654585c16124d4f555f414d") },
		{ decrypt("06114c4b"), decrypt("5e41535f541e090b1e4000124c4b") },
		{ decrypt("06114941"), decrypt("5e41535f541e090b1e405b41535f54") },
		{ decrypt("06125559"), decrypt("494f5e425b545c4b43585f1f1e52494f4f07005958495a52") },
		{ decrypt("06125143"), decrypt("415a52585c14135143") },
		{ decrypt("0613"), decrypt("5c4f4352050142535659") },
		{ decrypt("061351534c5e"), decrypt("494f5e425b545c4b43585f1f1e52494f4f07005958495a52") },
		{ decrypt("0613525f56"), decrypt("5c4f4352050142535659") },
		{ decrypt("06134d5e"), decrypt("5c4f4352050142535659") },
		{ decrypt("06145552"), decrypt("494f5e425b545c4b43585f1f1c405a464348") },
		{ decrypt("0614555245"), decrypt("494f5e425b545c4b43585f1f1c405a464348") },
		{ decrypt("06154343"), decrypt("494f5e425b545c4b43585f1f1e52494f4f07005958495a52") },
		{ decrypt("06175051"), decrypt("415a52585c14165051") },
		{ decrypt("06174d4b4d"), decrypt("494f5e425b545c4b43585f1f090b144d4b4d") },
		{ decrypt("061743"), decrypt("494f5e425b545c4b43585f1f090b14434d47") },
		{ decrypt("0618"), decrypt("5c4f4352050142535659") },
		{ decrypt("06184247"), decrypt("5c4f4352051942475f") },
		{ decrypt("061842475f"), decrypt("5c4f4352051942475f") },
		{ decrypt("061a554d"), decrypt("494f5e425b545c4b43585f1f1b55494912124d4f555f414d") },
		{ decrypt("061a554949"), decrypt("5c4f4352050142535659") },
		{ decrypt("061a444b5c"), decrypt("415a52585c141b444b5c") },
		{ decrypt("061a4449"), decrypt("415a52585c141b444b5c") },
		{ decrypt("061a47"), decrypt("494f5e425b545c4b43585f1f090b195549494c4e4f45475a") },
		{ decrypt("061c5d56"), decrypt("5c4f4352050142535659") },
		{ decrypt("061d0018"), decrypt("494a4f53581e090b1e434b5c4c5940") },
		{ decrypt("061d070b"), decrypt("494a4f53581e1c431a0b121f534b47") },
		{ decrypt("061d0708"), decrypt("494a4f53581e1c431a0b121f534b47") },
		{ decrypt("061d071a"), decrypt("494a4f53581e1c431a0b121f534b47") },
		{ decrypt("061d071f"), decrypt("5e41535f541e074654141d434b5c4c5940") },
		{ decrypt("061d071c"), decrypt("5e41535f541e090b1e071c") },
		{ decrypt("061d5c47"), decrypt("5e41535f541e005a42545641435a56") },
		{ decrypt("061d431c"), decrypt("494a4f53581e090b1e434b5c") },
		{ decrypt("061d431d"), decrypt("494a4f53581e090b1e434b5c") },
		{ decrypt("061d431a"), decrypt("5e41535f541e1c431a") },
		{ decrypt("061d434d"), decrypt("494f5e425b545c4b43585f1f074654141d43415943451e13584958435151545c4b4f") },
		{ decrypt("061d434b"), decrypt("5e41535f541e1c434b5c") },
		{ decrypt("061d434b5c"), decrypt("5e41535f541e1c434b5c") },
		{ decrypt("061d4349"), decrypt("5e41535f541e1c434b5c") },
		{ decrypt("061d43490d"), decrypt("5e41535f541e1c431a") },
		{ decrypt("061d434958"), decrypt("494a4f53581e1c434b5c") },
		{ decrypt("061d404a"), decrypt("494f5e425b545c4b43585f1f074654141d40001c445f465d5e5a") },
		{ decrypt("061f565e"), decrypt("494a4f53581e1e565e") },
		{ decrypt("06004a5c"), decrypt("494f5e425b545c4b43585f1f014a5c") },
		{ decrypt("06004057"), decrypt("415a52585c14014057") },
		{ decrypt("06005e5d"), decrypt("494f5e425b545c4b43585f1f074654141d40000341464c495c41585944") },
		{ decrypt("06005e5a"), decrypt("494f5e425b545c4b43585f1f074654141d40000341464c495c41585944") },
		{ decrypt("06005c4341"), decrypt("5c4f4352050142535659") },
		{ decrypt("06024d4d"), decrypt("494f5e425b545c4b43585f1f090b014d4d0110525c435c49485e485f") },
		{ decrypt("06024f"), decrypt("5c4f4352050142535659") },
		{ decrypt("060241454a"), decrypt("494a4f53581e090b03401d01495a53534a4f5358") },
		{ decrypt("0602584c"), decrypt("494f5e425b545c4b43585f1f03584c") },
		{ decrypt("060345"), decrypt("5c4f4352050142535659") },
		{ decrypt("06044b4d"), decrypt("494f5e425b545c4b43585f1f090b074b4d") },
		{ decrypt("06044d43"), decrypt("494f5e425b545c4b43585f1f090b10525c435c49485e485f") },
		{ decrypt("06045252"), decrypt("5c4f4352050142535659") },
		{ decrypt("06074849"), decrypt("494a4f53581e090b044849") },
		{ decrypt("06074452"), decrypt("494a4f53581e090b1e4000044452") },
		{ decrypt("06074445"), decrypt("494a4f53581e090b1e4000044445") },
		{ decrypt("0607595d"), decrypt("494f5e425b545c4b43585f1f074654141d40000446434746") },
		{ decrypt("06084b5f"), decrypt("5c4f4352050142535659") },
		{ decrypt("06084a41"), decrypt("494f5e425b545c4b43585f1f074654141d40001643455857") },
		{ decrypt("06084a4155"), decrypt("494f5e425b545c4b43585f1f074654141d40001643455857") },
		{ decrypt("060a"), decrypt("494f5e425b545c4b43585f1f090b10525c435c49485e") },
		{ decrypt("060a4d47"), decrypt("494f5e425b545c4b43585f1f0b4d47") },
		{ "", decrypt("025b5b") },
	};
}
