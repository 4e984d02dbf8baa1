/*
 * Collects Gson settings in a fluent chain, where Initialize must come first because every other
 * method uses gsonBuilder. Each setter returns this. Build, or Amir_Gson.Initialize2, creates the
 * Gson from the current settings. The exclusion and naming callbacks are bridged to B4A subs
 * through ba.raiseEvent, with the sub names formed from a lowercased event prefix.
 */
package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.lang.reflect.Field;

@BA.ShortName("Amir_JsonBuilder")
public class Amir_JsonBuilder {

	/**
	 * Enum names for setFieldNamingPolicy and setLongSerializationPolicy, which resolve strings
	 * with valueOf; any other string throws IllegalArgumentException.
	 */
	public String IDENTITY = FieldNamingPolicy.IDENTITY.name();
	public String LOWER_CASE_WITH_DASHES = FieldNamingPolicy.LOWER_CASE_WITH_DASHES.name();
	public String LOWER_CASE_WITH_UNDERSCORES = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES.name();
	public String UPPER_CAMEL_CASE = FieldNamingPolicy.UPPER_CAMEL_CASE.name();
	public String UPPER_CAMEL_CASE_WITH_SPACES = FieldNamingPolicy.UPPER_CAMEL_CASE_WITH_SPACES.name();
	public String DEFAULT = LongSerializationPolicy.DEFAULT.name();
	public String STRING = LongSerializationPolicy.STRING.name();

	GsonBuilder gsonBuilder;

	public Amir_JsonBuilder Initialize()
	{
		gsonBuilder= new GsonBuilder();
		return this;
	}

	public Amir_JsonBuilder addDeserializationExclusionStrategy(final BA ba, String eventName)
	{
		// The sub name is the prefix plus a suffix, all lowercased, so eventName "Json" looks up
		// "json_shouldskipfield" and "json_shouldskipclass".
		final String EV = eventName.toLowerCase(BA.cul);
		gsonBuilder.addDeserializationExclusionStrategy(new ExclusionStrategy() {
			@Override
			public boolean shouldSkipField(FieldAttributes fieldAttributes) {

				// With no such sub the field is kept; otherwise the sub receives the field name,
				// with the FieldAttributes as sender, and must return a Boolean, since the result
				// is cast.
				return ba.subExists((EV+"_ShouldSkipField").toLowerCase(BA.cul))?(boolean)
						ba.raiseEvent(fieldAttributes,(EV+"_ShouldSkipField").toLowerCase(BA.cul),
								fieldAttributes.getName()):false;
			}

			@Override
			public boolean shouldSkipClass(Class<?> aClass) {
				// The class variant passes the fully qualified name, such as "java.lang.String".
				return ba.subExists((EV+"_ShouldSkipClass").toLowerCase(BA.cul))?(boolean)
						ba.raiseEvent(aClass,(EV+"_ShouldSkipClass").toLowerCase(BA.cul),
								aClass.getName()):false;
			}
		});
		return this;
	}
	/**
	 * Same bridge, applied when writing JSON; giving both methods one prefix makes the same subs
	 * decide both directions.
	 */
	public Amir_JsonBuilder addSerializationExclusionStrategy(final BA ba, String eventName)
	{
		final String EV = eventName.toLowerCase(BA.cul);
		gsonBuilder.addSerializationExclusionStrategy(new ExclusionStrategy() {
			@Override
			public boolean shouldSkipField(FieldAttributes fieldAttributes) {

				return ba.subExists((EV+"_ShouldSkipField").toLowerCase(BA.cul))?(boolean)
						ba.raiseEvent(fieldAttributes,(EV+"_ShouldSkipField").toLowerCase(BA.cul),
								fieldAttributes.getName()):false;
			}

			@Override
			public boolean shouldSkipClass(Class<?> aClass) {
				return ba.subExists((EV+"_ShouldSkipClass").toLowerCase(BA.cul))?(boolean)
						ba.raiseEvent(aClass,(EV+"_ShouldSkipClass").toLowerCase(BA.cul),
								aClass.getName()):false;
			}
		});

		return this;
	}

	public Amir_JsonBuilder DisableHtmlEscaping() {
		gsonBuilder.disableHtmlEscaping();
		return this;
	}
	public Amir_JsonBuilder DisableInnerClassSerialization() {
		gsonBuilder.disableInnerClassSerialization();
		return this;
	}
	public Amir_JsonBuilder EnableComplexMapKeySerialization() {
		gsonBuilder.enableComplexMapKeySerialization();
		return this;
	}
	public Amir_JsonBuilder ExcludeFieldsWithoutExposeAnnotation() {
		gsonBuilder.excludeFieldsWithoutExposeAnnotation();
		return this;
	}
	public Amir_JsonBuilder GenerateNonExecutableJson() {
		gsonBuilder.generateNonExecutableJson();
		return this;
	}
	public Amir_JsonBuilder SerializeNulls() {
		gsonBuilder.serializeNulls();
		return this;
	}
	public Amir_JsonBuilder SerializeSpecialFloatingPointValues() {
		gsonBuilder.serializeSpecialFloatingPointValues();
		return this;
	}


	public Amir_JsonBuilder SetDateFormat2(String sdf) {
		gsonBuilder.setDateFormat(sdf);
		return this;
	}

	/**
	 * Style is a java.text.DateFormat style constant such as DateFormat.SHORT; SetDateFormat3
	 * takes separate date and time styles and SetDateFormat2 a pattern string.
	 */
	public Amir_JsonBuilder SetDateFormat(int Style) {
		gsonBuilder.setDateFormat(Style);
		return this;
	}

	public Amir_JsonBuilder SetDateFormat3(int DateStyle,int timeStyle) {
		gsonBuilder.setDateFormat(DateStyle,timeStyle);
		return this;
	}


	public Amir_JsonBuilder setFieldNamingPolicy(String fieldNamingPolicy)
	{
		gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.valueOf(fieldNamingPolicy));
		return this;
	}

	/**
	 * Raises <eventName>_translatename with the Java field name, and the returned string is used
	 * as the JSON name. Without that sub the field's own name is used.
	 */
	public Amir_JsonBuilder setFieldNamingStrategy(final BA ba,String eventName)
	{
		final String Ev = eventName.toLowerCase(BA.cul);
		gsonBuilder.setFieldNamingStrategy(new FieldNamingStrategy() {
			@Override
			public String translateName(Field field) {
				// The sub's result is cast to String and used as is; the Field object is passed as
				// sender.
				return ba.subExists((Ev+"_TranslateName").toLowerCase(BA.cul))?(String)
						ba.raiseEvent(field,(Ev+"_TranslateName").toLowerCase(BA.cul)
								,field.getName()):field.getName();
			}
		});
		return this;
	}


	public Amir_JsonBuilder setLenient() {
		gsonBuilder.setLenient();
		return this;
	}
	public Amir_JsonBuilder setLongSerializationPolicy(String longSerializationPolicy)
	{
		gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.valueOf(longSerializationPolicy));
		return this;
	}
	public Amir_JsonBuilder setPrettyPrinting() {
		gsonBuilder.setPrettyPrinting();
		return this;
	}
	public Amir_JsonBuilder setVersion(double ignoreVersionsAfter) {
		gsonBuilder.setVersion(ignoreVersionsAfter);
		return this;
	}

	/**
	 * Each call makes a new Amir_Gson from the settings so far; later builder calls do not change
	 * Gson objects already built.
	 */
	public Amir_Gson Build()
	{
		Amir_Gson g= new Amir_Gson();
		g.GSON = gsonBuilder.create();
		return g;
	}

	/**
	 * Values are java.lang.reflect.Modifier flags and replace Gson's default exclusion of static
	 * and transient fields.
	 */
	public Amir_JsonBuilder ExcludeFieldsWithModifiers(int... modifiers)
	{
		gsonBuilder.excludeFieldsWithModifiers(modifiers);
		return this;
	}



}
