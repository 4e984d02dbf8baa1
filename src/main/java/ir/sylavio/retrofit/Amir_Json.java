/*
 * Puts one of Gson's two map types, LinkedTreeMap or LinkedHashTreeMap, behind a single map API
 * under the B4A name Amir_JsonMap. isTreeMap selects which field every operation uses. The other
 * field is never read, so one Initialize method must run before any other call or the operations
 * hit a null map. GetMap copies the active map into a B4A Map.
 */
package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.gson.internal.LinkedHashTreeMap;
import com.google.gson.internal.LinkedTreeMap;

@BA.ShortName("Amir_JsonMap")
public class Amir_Json {


	/**
	 * You must use one of the Initialize methods form this class
	 *
	 * if you don't use one of Initialize methods there will be
	 * some methods in the Amir_Json that throwing an exception
	 */
	public Amir_Json(){}




	/**
	 * The given map is stored by reference, so changes made through this wrapper show in the
	 * caller's map.
	 */
	public void Initialize3(LinkedTreeMap<Object, Object> TreeMap)
	{
		this.treeMap=TreeMap;
		this.isTreeMap=true;
	}
	public void Initialize2(LinkedHashTreeMap<Object, Object> HashTreeMap)
	{
		this.hashTreeMap=HashTreeMap;
		this.isTreeMap=false;
	}
	public void Initialize(Object treeMap)
	{
		// Any object that is not a LinkedTreeMap is cast to LinkedHashTreeMap, so another map type
		// throws ClassCastException; a LinkedTreeMap such as Amir_Gson.fromJson returns for a JSON
		// object takes the first branch.
		if(treeMap instanceof  LinkedTreeMap)
		{
			this.treeMap=(LinkedTreeMap<Object, Object>)treeMap;
			this.isTreeMap=true;
		}
		else {
			this.hashTreeMap=(LinkedHashTreeMap<Object, Object>)treeMap;
			this.isTreeMap=false;
		}
	}
	public void Initialize4(boolean isTreeMap)
	{
		// Creates an empty map of the chosen kind.
		if(isTreeMap)
			this.treeMap=new LinkedTreeMap<>();
		else
			this.hashTreeMap=new LinkedHashTreeMap<>();
		this.isTreeMap=isTreeMap;
	}


	/**
	 *
	 * @return Map object from this Json
	 */
	public Map GetMap()
	{
		// Keys and values are copied into a new B4A Map, so later puts on either side do not
		// affect the other; nested values are shared, not copied.
		Map map = new Map();map.Initialize();

		if(isTreeMap)
		{
			for (java.util.Map.Entry<Object, Object> entry: treeMap.entrySet())
			{
				map.Put(entry.getKey(),entry.getValue());
			}
		}
		else{
			for (java.util.Map.Entry<Object, Object> entry: hashTreeMap.entrySet())
			{
				map.Put(entry.getKey(),entry.getValue());
			}
		}

		return map;
	}
	public LinkedTreeMap<Object, Object> getLinkedTreeMap()
	{
		return treeMap;
	}
	public LinkedHashTreeMap<Object, Object> getLinkedHashTreeMap()
	{
		return hashTreeMap;
	}
//================================================//



	LinkedTreeMap<Object, Object> treeMap;
	LinkedHashTreeMap<Object, Object> hashTreeMap;
	/**
	 * Public and writable, so flipping it switches every method to the other field, which may be
	 * null.
	 */
	public boolean isTreeMap;

	public Object Get(Object key)
	{
		return isTreeMap?treeMap.get(key):hashTreeMap.get(key);
	}

	public boolean Equals(Object obj)
	{
		// Map equality requires obj to be a java.util.Map with equal entries; another Amir_Json
		// wrapper is not a Map, so it compares unequal.
		return isTreeMap?treeMap.equals(obj):hashTreeMap.equals(obj);
	}

	public void Put(Object key,Object value)
	{
		if(isTreeMap)
			treeMap.put(key,value);
		else
			hashTreeMap.put(key,value);
	}

	public void PutAll(java.util.Map<Object,Object> map)
	{
		if(isTreeMap)
			treeMap.putAll(map);
		else
			hashTreeMap.putAll(map);
	}

	public Object Remove(Object key)
	{
		return isTreeMap?treeMap.remove(key):hashTreeMap.remove(key);
	}
	public Object Remove2(Object key,Object value)
	{
		// Returns a Boolean that is true only if the key was mapped to exactly that value and was
		// removed.
		return isTreeMap?treeMap.remove(key,value):hashTreeMap.remove(key,value);
	}

	public boolean Replace2(Object key,Object oldValue,Object newValue)
	{
		// True only when the key currently maps to oldValue; Replace below changes existing keys
		// only and returns the previous value or null.
		return isTreeMap?treeMap.replace(key,oldValue,newValue):hashTreeMap.replace(key,oldValue,newValue);
	}
	public Object Replace(Object key,Object value)
	{
		return isTreeMap?treeMap.replace(key,value):hashTreeMap.replace(key,value);
	}

	public boolean ContainsKey(Object key)
	{
		return isTreeMap?treeMap.containsKey(key):hashTreeMap.containsKey(key);
	}

	public boolean ContainsValue(Object key)
	{
		return isTreeMap?treeMap.containsValue(key):hashTreeMap.containsValue(key);
	}
	public void Clear()
	{
		if(isTreeMap)
			treeMap.clear();
		else
			hashTreeMap.clear();
	}

	public int getSize()	//length
	{
		return isTreeMap?treeMap.size():hashTreeMap.size();
	}


	public Object[] getValues()	//Collection<V>
	{
		// Both arrays are snapshots taken at call time and do not follow later changes.
		return isTreeMap?treeMap.values().toArray():hashTreeMap.values().toArray();
	}
	public Object[] getKeys()//Set<K>
	{
		return isTreeMap?treeMap.keySet().toArray():hashTreeMap.keySet().toArray();
	}

	public boolean getisEmpty()
	{
		return  isTreeMap?treeMap.isEmpty():hashTreeMap.isEmpty();
	}

	public Object GetOrDefault(Object key,Object defaultValue)
	{
		// The default is returned only when the key is absent; a key mapped to null yields null.
		return  isTreeMap?treeMap.getOrDefault(key,defaultValue):hashTreeMap.getOrDefault(key,defaultValue) ;
	}





}
