package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's SearchView. */
public class SearchView extends android.widget.SearchView {
	public interface c {
		boolean a(String query);
		boolean b(String newText);
	}

	public interface d {
		boolean a(int position);
		boolean b(int position);
	}

	public SearchView(Context context) { super(context); }

	public void setOnQueryTextListener(final c listener) {
		setOnQueryTextListener(new OnQueryTextListener() {
			public boolean onQueryTextSubmit(String query) { return listener.a(query); }
			public boolean onQueryTextChange(String newText) { return listener.b(newText); }
		});
	}

	public void setOnSuggestionListener(final d listener) {
		setOnSuggestionListener(new OnSuggestionListener() {
			public boolean onSuggestionSelect(int position) { return listener.a(position); }
			public boolean onSuggestionClick(int position) { return listener.b(position); }
		});
	}
}
