package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.data.ARuDefinedFieldData;
import com.ibm.psw.reuse.data.ARuEnum;
import com.ibm.psw.reuse.data.RuPoint;
import com.ibm.psw.reuse.text.RuStringUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;

import javax.swing.ImageIcon;

/**
 * Abstract base class for a data package. It provides typed accessors for
 * colors, enumerations, fonts, images, points and positions stored in its
 * defined fields.
 */

public abstract class ATvData extends ARuDefinedFieldData
{

	/**
	 * Constructs an ATvData package object.
	 * <p>
	 * Subtypes implementing concrete data packages extend this class.
	 */
	protected ATvData()
	{
		super();
	}

	/**
	 * Constructs an ATvData package object with the given tag.
	 * <p>
	 * Subtypes implementing concrete data packages extend this class.
	 */
	protected ATvData(String tag)
	{
		super(tag);
	}

	/**
	 * Returns the color associated with this field.
	 * <p>
	 * Subtypes are encouraged to replicate this method to provide a typed accessor
	 * controlled by an interface in the typical fashion.
	 *
	 * @param property The byte-encoded property identifier of the field.
	 * @return The color associated with the field identified by the given
	 *         property.
	 */
	public final Color getColor(byte property)
	{
		// The cast relies on the field holding a Color. A value of another type throws
		// ClassCastException here, and an unset or null field comes back as null.
		return (Color) getObject(property);
	}

	/**
	 * Sets the color associated with this field.
	 * <p>
	 * Subtypes are encouraged to replicate this method to provide a typed mutator
	 * controlled by an interface in the typical fashion.
	 *
	 * @param property The byte-encoded property identifier of the field.
	 * @param value    The color to set on the field identified by the given
	 *                 property.
	 */
	public final void setColor(byte property, Color value)
	{
		// A null value is passed on to setObject unchanged, together with the "color" label.
		setObject(property, value, "color");
	}

	/**
	 * Returns the enumeration value associated with this data field.
	 *
	 * @param property The byte-encoded property identifier of the field.
	 * @return The {@link ARuEnum} instance representing the current value
	 *         associated with the field identified by the given property.
	 */
	public final ARuEnum getEnum(byte property)
	{
		// Same cast rule as the other getters, but typed only as ARuEnum. Subtypes narrow it
		// further, as TvConnection.getArrowHeadsAt does with its own cast.
		return (ARuEnum) this.getObject(property);
	}

	/**
	 * Returns the font associated with this field.
	 * <p>
	 * Subtypes are encouraged to replicate this method to provide a typed accessor
	 * controlled by an interface in the typical fashion.
	 *
	 * @param property The byte-encoded property identifier of the field.
	 * @return The font associated with the field identified by the given property.
	 */
	public final Font getFont(byte property)
	{
		// As with getColor, a non-Font value throws ClassCastException and null comes back as
		// null.
		return (Font) getObject(property);
	}

	/**
	 * Sets the font value associated with this field.
	 * <p>
	 * Subtypes are encouraged to replicate this method to provide a typed mutator
	 * controlled by an interface in the typical fashion.
	 *
	 * @param property The byte-encoded property identifier of the field.
	 * @param value    The font to set on the field identified by the given property.
	 */
	public final void setFont(byte property, Font value)
	{
		setObject(property, value, "font");
	}

	/**
	 * Returns the image icon associated with this field.
	 * <p>
	 * Subtypes are encouraged to replicate this method to provide a typed accessor
	 * controlled by an interface in the typical fashion.
	 *
	 * @param property The byte-encoded property identifier of the field.
	 * @return The image icon associated with the field identified by the given
	 *         property.
	 */
	public final ImageIcon getImage(byte property)
	{
		// The field must hold a Swing ImageIcon. A plain java.awt.Image stored under this property
		// fails the cast.
		return (ImageIcon) getObject(property);
	}

	/**
	 * Sets the image icon value associated with this field.
	 * <p>
	 * Subtypes are encouraged to replicate this method to provide a typed mutator
	 * controlled by an interface in the typical fashion.
	 *
	 * @param property The byte-encoded property identifier of the field.
	 * @param value    The image icon to set on the field identified by the given
	 *                 property.
	 */
	public final void setImage(byte property, ImageIcon value)
	{
		setObject(property, value, "imageIcon");
	}

	/**
	 * Returns the {@link Point} value associated with this field.
	 * <p>
	 * Subtypes are encouraged to replicate this method to provide a typed accessor
	 * controlled by an interface in the typical fashion.
	 *
	 * @param property The byte-encoded property identifier of the field.
	 * @return The {@link Point} value associated with the field identified by the
	 *         given property.
	 */
	public final Point getPoint(byte property)
	{
		// This is java.awt.Point, unlike the RuPoint returned by getPosition. Reading a field with
		// the wrong one of the two getters throws ClassCastException.
		return (Point) getObject(property);
	}

	/**
	 * Sets the {@link Point} value associated with this field.
	 * <p>
	 * Subtypes are encouraged to replicate this method to provide a typed mutator
	 * controlled by an interface in the typical fashion.
	 *
	 * @param property The byte-encoded property identifier of the field.
	 * @param value    The {@link Point} value to set on the field identified by the
	 *                 given property.
	 */
	public final void setPoint(byte property, Point value)
	{
		setObject(property, value, "point");
	}

	/**
	 * Returns the position value associated with this field.
	 * <p>
	 * Subtypes are encouraged to replicate this method to provide a typed accessor
	 * controlled by an interface in the typical fashion.
	 *
	 * @param property The byte-encoded property identifier of the field.
	 * @return The position value associated with the field identified by the given
	 *         property.
	 */
	public final RuPoint getPosition(byte property)
	{
		return (RuPoint) getObject(property);
	}

	/**
	 * Sets the position value for this field.
	 * <p>
	 * Subtypes are encouraged to replicate this method to provide a typed mutator
	 * controlled by an interface in the typical fashion.
	 *
	 * @param property The byte-encoded property identifier of the field.
	 * @param value    The position to set on the field identified by the given
	 *                 property.
	 */
	public final void setPosition(byte property, RuPoint value)
	{
		setObject(property, value, "position");
	}

	/**
	 * Returns a string representation of this data package: the name of its
	 * field definitions padded to 8 characters, followed by {@link #toString()}.
	 *
	 * @see #toString()
	 */
	public final String asString()
	{
		// 1000 is only the starting capacity, and the buffer grows if the text is longer.
		StringBuffer s = new StringBuffer(1000);

		// This calls the subtype's getFieldDefinitions, which may build its definitions on first
		// use. For a TvConnection the name is "conn", so the result starts with "conn" padded to 8
		// characters, followed by the toString text.
		String t = RuStringUtil.pad(this.getFieldDefinitions().getName(), 8);

		s.append(t).append(this.toString());

		return s.toString();
	}

	private static final String COPYRIGHT = "Licensed Internal Code (See Note)\n(C) Copyright Example Vendor 1990-2009\nProperty of Example Vendor. All rights reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGeneral Services Administration Automatic Data\nProcessing Schedule Contract with Example Vendor.\nNote: The designation 'Internal Code' is used on\npanels to refer to 'Licensed Internal Code'.";
}
