/*
 * Supplies a map from view-model class names to providers that each build a fresh view model. The
 * constructor creates one ViewModelCreator per view model, tagged with an id from 0 to 3.
 * getViewModelMap registers the creators under fully qualified class names. Each creator's get
 * then builds its view model from the component's dependencies according to that id.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.solneto.exceleditor.bean.viewmodel.AboutViewModel;
import com.solneto.exceleditor.bean.viewmodel.HomeViewModel;
import com.solneto.exceleditor.bean.viewmodel.MineViewModel;
import com.solneto.exceleditor.bean.viewmodel.MyDocumentViewModel;

import java.util.Collections;
import java.util.Map;

public final class ViewModelFactoryMap extends ViewModelFactory {
	public ViewModelCreator aboutProvider;
	public ViewModelCreator homeProvider;
	public ViewModelCreator mineProvider;
	public ViewModelCreator myDocumentProvider;
	public ViewModelFactoryMap(DaggerComponent component, ComponentBuilder builder) {
		// The id given here decides which view model get builds, so it must match the
		// corresponding case in ViewModelCreator.get.
		aboutProvider = new ViewModelCreator(component, 0);
		homeProvider = new ViewModelCreator(component, 1);
		mineProvider = new ViewModelCreator(component, 2);
		myDocumentProvider = new ViewModelCreator(component, 3);
	}
	@Override
	public final Map<String, j20<ViewModel>> getViewModelMap() {
		ft ftmap = new ft();
		j20<ViewModel> providerabout = aboutProvider;
		// The key is the fully qualified class name, so it has to stay in step with the view model
		// class it names.
		ftmap.b("com.solneto.exceleditor.bean.viewmodel.AboutViewModel", providerabout);
		j20<ViewModel> providerhome = homeProvider;
		ftmap.b("com.solneto.exceleditor.bean.viewmodel.HomeViewModel", providerhome);
		j20<ViewModel> providermine = mineProvider;
		ftmap.b("com.solneto.exceleditor.bean.viewmodel.MineViewModel", providermine);
		j20<ViewModel> providermy = myDocumentProvider;
		ftmap.b("com.solneto.exceleditor.bean.viewmodel.MyDocumentViewModel", providermy);
		// An empty map returns the shared empty map. Otherwise callers get a read-only view, and
		// put on it throws UnsupportedOperationException.
		return ((Map) ftmap.a).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) ftmap.a);
	}
	/**
	 * get casts its result to T unchecked, so a mismatched T surfaces as ClassCastException where
	 * the caller uses the result.
	 */
	public static final class ViewModelCreator<T> implements j20<T> {
		public final DaggerComponent component;
		public final int id;
		public ViewModelCreator(DaggerComponent component, int id) {
			this.component = component;
			this.id = id;
		}
		@Override
		public final T get() {
			int id = this.id;
			switch (id) {
			case 0:
				AboutViewModel aboutviewmodel = new AboutViewModel(a1.a(component.appModule));
				return (T) aboutviewmodel;
			case 1:
				HomeViewModel homeviewmodel = new HomeViewModel(component.homeDataProvider.get());
				return (T) homeviewmodel;
			case 2:
				MineViewModel mineviewmodel = new MineViewModel(a1.a(component.appModule));
				return (T) mineviewmodel;
			case 3:
				MyDocumentViewModel mydocumentviewmodel = new MyDocumentViewModel(component.myDocumentDataProvider.get());
				return (T) mydocumentviewmodel;
			default:
				// Any other id means a creator was wired with the wrong id; the id becomes the
				// assertion message.
				throw new AssertionError(this.id);
			}
		}
	}
}
