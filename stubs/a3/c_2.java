// Stand-in for the Play Core client's success listener (outside code).
package a3;

public interface c_2 {
    void c(Object result);
}
