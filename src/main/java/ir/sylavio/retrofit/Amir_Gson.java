/*
 * Wraps one Gson instance and exposes JSON conversion and inspection to B4A code under the name
 * Amir_json. GSON must be set first by Initialize, by Initialize2 or by Amir_JsonBuilder.Build,
 * because most methods call it directly. The tree methods turn input into a JsonElement and call
 * one of its getAs methods by name through getNow. The isJSONValid variants differ in how strict
 * they are.
 */
package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

@BA.ShortName("Amir_json")
public class Amir_Gson {

	/**
	 * this is the Gson object
	 */
	@BA.Hide
	public Gson GSON;


	/**
	 * Creates the Gson object with default settings
	 */
	public void Initialize()
	{
		GSON = new Gson();
	}

	/**
	 * Creates the Gson object with the settings of the given builder
	 */
	public void Initialize2(Amir_JsonBuilder builder)
	{
		GSON = builder.gsonBuilder.create();
	}


	public String toJson(Object JsonObject) {
		return GSON.toJson(JsonObject);
	}

	public Object fromJson(String jsonObject) {
		// Gson maps JSON to plain Java types here, so objects come back as LinkedTreeMap and
		// numbers as Double; for example "{\"a\":1}" gives a map with a = 1.0.
		return GSON.fromJson(jsonObject,Object.class);
	}

	public Class toJsonTree(String data)
	{
		// Only the class of the tree is returned, for example the JsonPrimitive class for any
		// string input.
		return GSON.toJsonTree(data).getClass();
	}
	public Object toJsonTree2(Object object,String method) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {

		JsonElement data = GSON.toJsonTree(object);
		// The method argument is a suffix, so "String" calls getAsString and "Int" calls getAsInt
		// on the tree.
		return getNow("getAs"+method,data);
	}


	/**
	 * Takes the first public method with exactly that name and invokes it with no arguments; an
	 * unknown name such as "getAsFoo" yields null.
	 */
	private Object getNow(String method,JsonElement jsonElement) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		Method findMethod=null;

		for (Method m : jsonElement.getClass().getMethods()) {
			if (m.getName().equals(method)) {
				findMethod=m;
				break;
			}
		}

		return (findMethod != null) ? findMethod.invoke(jsonElement) : null;


	}

	public boolean isJsonArray(String jsonString)
	{
		// The parse is repeated on every call, and malformed input throws from the parser instead
		// of returning false.
		return new JsonParser().parse(jsonString).isJsonArray();
	}
	public boolean isJsonNull(String jsonString)
	{
		return new JsonParser().parse(jsonString).isJsonNull();
	}
	public boolean isJsonObject(String jsonString)
	{
		return new JsonParser().parse(jsonString).isJsonObject();
	}
	public boolean isJsonPrimitive(String jsonString)
	{
		return new JsonParser().parse(jsonString).isJsonPrimitive();
	}



	public Object fromJsonTree2(String jsonString,String method) throws JsonSyntaxException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		JsonParser jsonParser = new JsonParser();

		// A plain parser is used here, so GSON's settings such as leniency do not apply, unlike
		// fromJsonTree below.
		return getNow("getAs"+method,jsonParser.parse(jsonString));
	}
	public Object fromJsonTree(String jsonString,String method) throws JsonSyntaxException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		return getNow("getAs"+method,GSON.fromJson(jsonString,JsonElement.class));
	}

	public String JsonParserToString(String jsonString) {
		JsonParser jsonParser = new JsonParser();
		return jsonParser.parse(jsonString).toString();
	}

	public <T>	List<T> getAsList(String jsonString) {
		// A fresh default Gson is used rather than GSON, and elements are whatever Gson produces,
		// so "[1,2]" gives the Doubles 1.0 and 2.0.
		Gson gson = new Gson();
		List<T> list = gson.fromJson(jsonString, List.class);
		return list;
	}



	/**
	 * Accepts anything GSON can parse, including a bare scalar such as "5".
	 */
	public boolean isJSONValid(String test) {
		try {
			GSON.fromJson(test,Object.class);
			return true;
		} catch(JsonSyntaxException ex) {
			return false;
		}
	}
	public String isJSONValidMessage(String test) {
		try {
			GSON.fromJson(test,Object.class);
			return "OK";
		} catch(JsonSyntaxException ex) {
			return ex.getMessage();
		}
	}
	public boolean isJSONValid2(String test) {
		try {
			GSON.fromJson(test,Object.class);
			// Also requires a top-level array or object, so "5" returns false here.
			if(!isJsonArray(test) && !isJsonObject(test))
				return false;
		} catch(JsonSyntaxException ex) {
			return false;
		}
		return true;
	}
	public boolean isJSONValid3(String test) {
		// Only the first and last characters are checked, without parsing, so leading or trailing
		// whitespace gives false.
		return (test.startsWith("{") || test.startsWith("[")) && (test.endsWith("}") || test.endsWith("]"));
	}



}
