package com.ibm.itim.common.formModel.constraints;

import java.util.Arrays;
import java.util.List;

/** Maps a form's constraint type names to their codes and makes the constraint for a code. */
public class ConstraintFactory {

	static final List<String> TYPES = Arrays.asList("REQUIRED", "MIN_LENGTH", "MAX_LENGTH", "MIN_VALUE",
			"MAX_VALUE", "NUMERIC_ONLY", "INTEGER_ONLY", "REGULAR_EXPRESSION");

	/** The code of a type name (any case), or -1 for a name it doesn't know. */
	public static int getTypeCode(String type) {
		return type == null ? -1 : TYPES.indexOf(type.toUpperCase());
	}

	public static ConstraintType create(int code) {
		switch (code) {
		case 3: return new MinValue();
		case 4: return new MaxValue();
		case 5: return new NumericOnly();
		case 6: return new IntegerOnly();
		default: return new ConstraintType(code);
		}
	}
}
