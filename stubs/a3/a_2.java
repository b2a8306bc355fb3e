// Stand-in for the Play Core client's completion listener (outside code).
package a3;

public interface a_2 {
    void b(tasks.Task task);
}
