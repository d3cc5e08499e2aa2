/*
 * Reads and writes JSON objects through a set of field bindings, leaving instance creation,
 * per-field reading and final conversion to subclasses. read creates an instance and looks up each
 * incoming name in the bindings by name, passing matches to readField. It then returns whatever
 * finishInstance makes of the instance. write emits each binding in the set's stored order.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveObjectAdapter extends JsonTypeAdapter
{
	public final FieldBindingSet bindings;

	public ReflectiveObjectAdapter(FieldBindingSet bindings)
	{
		this.bindings = bindings;
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// A JSON null is consumed and yields null, without creating an instance.
		if (in.peek() == JsonToken.NULL)
		{
			in.nextNull();
			return null;
		}

		Object instance = createInstance();
		Map<String, FieldBinding> fields = this.bindings.byName;

		try
		{
			in.beginObject();
			while (in.hasNext())
			{
				String fieldName = in.nextName();
				FieldBinding field = fields.get(fieldName);
				if (field == null)
				{
					// Names with no binding have their value skipped, so unknown properties are
					// ignored.
					in.skipValue();
				}
				else
				{
					readField(instance, in, field);
				}
			}
		}
		catch (IllegalStateException e)
		{
			// The reader signals a wrong token with IllegalStateException, which is rethrown here
			// as JsonReadException.
			throw new JsonReadException(e);
		}
		catch (IllegalAccessException e)
		{
			// An access failure is reported, and read returns null.
			CommonUtils helper = ReflectionHelper.utils;
			ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
					e);
			return null;
		}
		in.endObject();
		return finishInstance(instance);
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException
	{
		if (value == null)
		{
			out.nullValue();
			return;
		}

		out.beginObject();
		try
		{
			for (FieldBinding adapter : (List<FieldBinding>) bindings.ordered)
			{
				adapter.write(out, value);
			}
		}
		catch (IllegalAccessException e)
		{
			CommonUtils helper = ReflectionHelper.utils;
			ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
					e);
			return;
		}
		out.endObject();
	}

	public abstract Object createInstance();
	public abstract void readField(Object instance, JsonReader in, FieldBinding field) throws IOException, IllegalAccessException;
	public abstract Object finishInstance(Object instance);
}
