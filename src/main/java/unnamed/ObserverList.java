package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Observer list that keeps track of all observers in a list<br />
 * besides notifying of data changes
 */
public class ObserverList extends Observable {
    private final List<Observer> observers;

    public ObserverList() {
        observers = new ArrayList<Observer>();
    }

    /**
     * Retrieves a list of observers
     *
     * @return list of observers
     */
    public List<Observer> getObservers() {
        long start = System.currentTimeMillis();
        
        List<Observer> observerList = observers;

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016451L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observerList;
    }

    /**
     * Adds an observer to the list if it does not exist
     *
     * @param observer the desired observer
     */
    @Override
    public synchronized void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        
        super.addObserver(observer);
        if (observer == null) {
            long l = System.currentTimeMillis() - start;
            if (l > 1708420016451L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016451L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Remove all observers from the list
     */
    @Override
    public synchronized void deleteObservers() {
        long start = System.currentTimeMillis();
        
        super.deleteObservers();
        observers.clear();

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016451L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notify the observer(s)
     *
     * @param data any data need to send to the observer(s)
     */
    @Override
    public void notifyObservers(Object data) {
        long start = System.currentTimeMillis();
        
        setChanged();
        super.notifyObservers(data);

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016451L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
